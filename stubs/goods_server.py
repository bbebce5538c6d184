#!/usr/bin/env python3
"""Stub goods server: a stand-in for SproutNew's own backend, which can't be had (see README).

It answers the goods search that the app's native library points at (getInterFace(0)):
GET /goods/search?name=..&pageSize=..&pageNo=.. gives {"code":200,"msg":..,"data":[..]}, the
goods of goods.json whose title or tags hold name, cut into pages. It also serves the blank
placeholder image that every item's pict_url points at.

    python3 stubs/goods_server.py [port]     (port 8765 by default, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "goods.json"), encoding="utf-8") as f:
    GOODS = json.load(f)
with open(os.path.join(HERE, "blank.png"), "rb") as f:
    BLANK = f.read()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/goods/search":
            self.search(parse_qs(url.query))
        elif url.path == "/images/blank.png":
            self.reply(200, "image/png", BLANK)
        else:
            self.reply(404, "text/plain", b"not found")

    def search(self, query):
        name = query.get("name", [""])[0].strip()
        if not name:
            return self.json({"code": 400, "msg": "搜索内容不能为空"})
        try:
            size = int(query.get("pageSize", ["10"])[0])
            page = int(query.get("pageNo", ["1"])[0])
        except ValueError:
            return self.json({"code": 400, "msg": "分页参数错误"})
        if size < 1 or page < 1:
            return self.json({"code": 400, "msg": "分页参数错误"})
        matched = [g for g in GOODS if name in g["title"] or name in g["tags"]]
        image = "http://%s/images/blank.png" % self.headers.get("Host", "127.0.0.1")
        data = [dict({k: v for k, v in g.items() if k != "tags"}, pict_url=image)
                for g in matched[(page - 1) * size:page * size]]
        self.json({"code": 200, "msg": "成功", "data": data})

    def json(self, body):
        self.reply(200, "application/json;charset=UTF-8", json.dumps(body, ensure_ascii=False).encode("utf-8"))

    def reply(self, status, content_type, body):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
